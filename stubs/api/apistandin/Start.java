// Starts the app under Robolectric against the API stand-in (see README): the stand-in serves the
// data file named by -Dapi.data, the launcher activity opens, Start is tapped once it shows, and
// the texts that home shows are printed.
package apistandin;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.zenmetix.sports.football.R;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Path;

public class Start {

    public static void main(String[] args) throws Exception {
        Result result = JUnitCore.runClasses(App.class);
        for (Failure failure : result.getFailures()) {
            System.out.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @RunWith(RobolectricTestRunner.class)
    public static class App {
        @Test
        public void run() throws Exception {
            // started inside Robolectric, whose TLS provider the app's requests use
            ApiStandIn api = new ApiStandIn(Path.of(System.getProperty("api.data")));
            api.start();
            Activity splash = AppDriver.launch();
            View start = splash.findViewById(R.id.start);
            AppDriver.await(start::isShown);
            start.performClick();
            Activity home = AppDriver.follow(splash);
            RecyclerView live = home.findViewById(R.id.livefootball);
            RecyclerView upcoming = home.findViewById(R.id.upcomingfootball);
            AppDriver.await(() -> ShadowToast.getLatestToast() != null
                    || live.getChildCount() > 0 && upcoming.getChildCount() > 0);
            System.out.println("== " + home.getClass().getSimpleName());
            for (String text : AppDriver.shownTexts(home.getWindow().getDecorView())) {
                System.out.println(text);
            }
            if (ShadowToast.getLatestToast() != null) {
                System.out.println("Toast: " + ShadowToast.getTextOfLatestToast());
            }
            api.stop();
        }
    }
}
