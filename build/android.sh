#!/usr/bin/env bash
# Android resource step of the Maven build (called by maven-antrun-plugin):
#   unpack TARGET           open each aar (target/aars/{main,test}) into target/aar-x/, mend aapt2-era res forms
#   generate TARGET FRAMEWORK_RES
#                           put the aars' classes on the class path (target/classes, target/test-classes) and
#                           run Debian's aapt: R classes into target/generated-sources/r, resources into target/resources.ap_
set -euo pipefail
cd "$(dirname "$0")/.."
step=$1 target=$2
x=$target/aar-x

if [ "$step" = unpack ]; then
  rm -rf "$x"
  for scope in main test; do
    for aar in "$target"/aars/$scope/*.aar; do
      [ -e "$aar" ] || continue
      d=$x/$scope/$(basename "$aar" .aar)
      mkdir -p "$d" && unzip -q -o "$aar" -d "$d"
      if [ -d "$d/res" ]; then
        find "$d/res" -name '*.xml' -print0 | xargs -0 -r sed -i -E \
          -e 's#<id name="([^"]+)"\s*/>#<item type="id" name="\1"/>#g' \
          -e 's#<attr format="[^"]*" name="(android:[^"]+)"\s*/>#<attr name="\1"/>#g'
        find "$d/res" -path '*/layout*/*.xml' -print0 | xargs -0 -r sed -i -e 's#="@id/#="@+id/#g'
      fi
    done
  done
  exit 0
fi

framework=$3
# jarjar wrote classes-x.jar beside the two old support-library jars
for d in "$x"/main/*/; do
  [ -f "$d/classes-x.jar" ] && mv "$d/classes-x.jar" "$d/classes.jar"
done
for scope in main test; do
  out=$target/classes; [ $scope = test ] && out=$target/test-classes
  mkdir -p "$out"
  for d in "$x"/$scope/*/; do
    for jar in "$d"classes.jar "$d"libs/*.jar; do
      [ -f "$jar" ] && unzip -q -o "$jar" -x 'META-INF/*.SF' 'META-INF/*.RSA' 'META-INF/*.DSA' 'META-INF/MANIFEST.MF' -d "$out" >/dev/null
    done
  done
done

# R for the app, for com.garratia.commen and for every aar that ships resources, except the two
# androidx.lifecycle R classes that the sources carry themselves
res=() pkgs=com.garratia.commen
for d in "$x"/main/*/; do
  [ -d "$d/res" ] || continue
  res+=(-S "$d/res")
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  case "$pkg" in androidx.lifecycle.runtime|androidx.lifecycle.viewmodel.savedstate|"") ;; *) pkgs=$pkgs:$pkg ;; esac
done
mkdir -p src/main/assets "$target/generated-sources/r"
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -A src/main/assets -I "$framework" --extra-packages "$pkgs" \
  -J "$target/generated-sources/r" -F "$target/resources.ap_"
