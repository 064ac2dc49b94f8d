// Stand-in for the Bigo Ads SDK's type of this name (ad services are not rebuilt): its log, written through android.util.Log.
package sg.bigo.ads.common.k;

import android.util.Log;

public final class a_2 {
    public static void a(int flag, int impl, String tag, String msg) {
        Log.i(tag, msg);
    }
}
