/*
 * Starts activities with a custom transition. Each public overload fills in defaults and passes
 * control to one of two helpers. A helper copies an optional Bundle into the Intent, starts the
 * target, then overrides the pending transition. The plain path uses startActivity. The result
 * path uses startActivityForResult with the caller's request code, so the reply comes back to that
 * activity's onActivityResult. The override is called straight after starting, which is when the
 * platform applies it to that launch.
 */
package com.garratia.commen.util;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.garratia.commen.R;

public class IntentUtil {

    public static void intentDIY(Activity activity, Class<?> classes) {
        // Without a bundle or animations given, this uses commen_in_right to enter and
        // commen_out_left to exit.
        intentDIY(activity, classes, null, R.anim.commen_in_right, R.anim.commen_out_left);
    }

    public static void intentDIY(Activity activity, Class<?> classes, Bundle bundle) {
        intentDIY(activity, classes, bundle, R.anim.commen_in_right, R.anim.commen_out_left);
    }

    public static void intentDIY(Activity activity, Class<?> classes, Bundle bundle, int enterAnim, int exitAnim) {
        Intent intent = new Intent(activity, classes);
        // A null bundle leaves the Intent without extras; it does not clear anything already on
        // it.
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        activity.startActivity(intent);
        // The enter animation applies to the started activity and the exit animation to the
        // calling one.
        activity.overridePendingTransition(enterAnim, exitAnim);
    }

    public static void intentResultDIYLeftToRight(Activity activity, Class<?> classes, int requestCode) {
        intentResultDIYLeftToRight(activity, classes, null, requestCode);
    }

    public static void intentResultDIYLeftToRight(Activity activity, Class<?> classes, Bundle bundle, int requestCode) {
        intentResult(activity, classes, bundle, requestCode, R.anim.commen_in_right, R.anim.commen_out_left);
    }

    /**
     * Unlike the left-to-right variant, this one has no overload without a bundle; pass null for
     * none.
     */
    public static void intentResultDIYBottomToTop(Activity activity, Class<?> classes, Bundle bundle, int requestCode) {
        // Uses commen_in_bottom as the enter animation and commen_stay as the exit animation.
        intentResult(activity, classes, bundle, requestCode, R.anim.commen_in_bottom, R.anim.commen_stay);
    }

    private static void intentResult(Activity activity, Class<?> classes, Bundle bundle, int requestCode, int enterAnim, int exitAnim) {
        Intent intent = new Intent(activity, classes);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        activity.startActivityForResult(intent, requestCode);
        activity.overridePendingTransition(enterAnim, exitAnim);
    }
}
