package app.ui.model;

/**
 * The user's notifications.
 */
public class NotificationList {

    public static class NotificationItem {

        /** "L" (any case) for a link. */
        public String type;
        public String text;
        /**
         * The link shows in cyan and reports taps only when type is "L"; rows of other types
         * report no taps.
         */
        public String link;
    }
}
