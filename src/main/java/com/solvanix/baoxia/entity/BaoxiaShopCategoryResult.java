/*
 * Gathers the data for a shop category screen: first-level classes with id and name, a money
 * string, banner entries, and second-level classes that add an image. The three lists are
 * separate; nothing in the class links a second-level entry to its first-level class.
 */
package com.solvanix.baoxia.entity;

import java.util.List;

public class BaoxiaShopCategoryResult {

    private List<ClassDataBean> classData;
    private String money;
    private List<BannerDataBean> bannerData;
    private List<SecondClassDataBean> secondClassData;

    public List<ClassDataBean> getClassData() {
        return classData;
    }

    public String getMoney() {
        return money;
    }

    public List<BannerDataBean> getBannerData() {
        return bannerData;
    }

    public List<SecondClassDataBean> getSecondClassData() {
        return secondClassData;
    }

    public static class ClassDataBean {

        private int id;
        private String name;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }

    public static class BannerDataBean {

        private String imageurl;
        /**
         * The banner param is an int here, unlike the String param and params fields of other
         * entry types in this package.
         */
        private int param;

        public String getImageurl() {
            return imageurl;
        }

        public int getParam() {
            return param;
        }
    }

    public static class SecondClassDataBean {

        private int id;
        private String name;
        private String image;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getImage() {
            return image;
        }
    }
}
