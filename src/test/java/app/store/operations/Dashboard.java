package app.store.operations;

import static com.prilator.bgw.merchant.testing.Backend.logInOwner;
import static com.prilator.bgw.merchant.testing.Backend.launch;
import static com.prilator.bgw.merchant.testing.Backend.nextStarted;
import static com.prilator.bgw.merchant.testing.Backend.settle;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;

import com.prilator.bgw.merchant.R;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import app.databinding.StoreOperationsBinding;

/** The owner, logged in through the login screen, on the store tab's page. */
public class Dashboard {
    public final ActivityController<FragmentActivity> host;
    public final StoreOperationsFragment fragment;

    private Dashboard() {
        logInOwner();

        // the page in a host as the main screen's store tab holds it
        host = Robolectric.buildActivity(FragmentActivity.class);
        host.get().setTheme(R.style.AppTheme);
        host.setup();
        fragment = StoreOperationsFragment.newInstance();
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
    }

    public static Dashboard open() {
        return new Dashboard();
    }

    public StoreOperationsBinding binding() {
        return DataBindingUtil.getBinding(fragment.requireView());
    }

    /** Taps a tool of the page and opens the screen it starts. */
    public <T extends Activity> T openTool(int id, Class<T> screen) {
        settle();
        fragment.requireView().findViewById(id).performClick();
        return launch(nextStarted(host.get()), screen);
    }

    /** The texts of the visible text views under the view, in layout order. */
    public static List<String> texts(View v) {
        List<String> out = new ArrayList<>();
        if (v.getVisibility() != View.VISIBLE) return out;
        if (v instanceof TextView) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) out.addAll(texts(((ViewGroup) v).getChildAt(i)));
        return out;
    }
}
