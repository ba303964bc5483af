// Stand-in for the payment service: no payment is made here. pay logs the order and answers unpaid.
package unnamed;

import android.content.Context;
import android.util.Log;

public class PaymentUtils {

    /** The name kept in prefs, empty when none. */
    public static String getUserName(Context context) {
        return PrefUtils.prefs(context).getString("user_name", "");
    }

    /** Always false: the order stays unpaid. */
    public static boolean pay(String money, String userName, String userId, Context context, boolean removeAds) {
        Log.i("PaymentUtils", "unpaid order: money=" + money + " user=" + userName + " id=" + userId);
        return false;
    }
}
