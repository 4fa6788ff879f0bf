package app.ui.model;

/**
 * The list of apps to install for points.
 */
public class AppList {

    public static class AppItem {

        public String appName;
        public int installPoints;
        /**
         * This is text, not a number. Points show for "0" with installed false, and are hidden for
         * "2" or once installed.
         */
        public String installCount;
        public boolean installed;
        /** The icon's URL. */
        public String icon;
    }
}
