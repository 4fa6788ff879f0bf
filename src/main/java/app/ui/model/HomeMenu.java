package app.ui.model;

/**
 * The home screen's menu.
 */
public class HomeMenu {

    public static class MenuItem {

        public String title;
        /**
         * This is a drawable resource id, unlike the icon URLs in AppList.
         */
        public int imageRes;
    }
}
