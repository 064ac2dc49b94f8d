// Stand-in for androidx.databinding.DataBindingUtil (the data-binding runtime is not served by the
// registry): sets the layout and builds its binding through the app's own layout mappers.
package androidx.databinding;

import android.app.Activity;

import com.chartboost.heliumsdk.impl.BindingInflater;
import com.chartboost.heliumsdk.impl.BindingType;

public final class DataBindingUtil {
    private DataBindingUtil() {
    }

    @SuppressWarnings("unchecked")
    public static <T extends BindingType> T setContentView(Activity activity, int layoutId) {
        return (T) BindingInflater.setContentView(activity, layoutId);
    }
}
