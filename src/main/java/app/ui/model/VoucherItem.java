package app.ui.model;

/**
 * The vouchers that points buy.
 */
public class VoucherItem {

    public static class GiftVoucherItem {

        public int points;
        /**
         * Shown as "Rs. " plus the number, e.g. "Rs. 100", with points shown as "500 Points".
         */
        public int price;
        /** The type icon's URL. */
        public String typeImage;
    }
}
