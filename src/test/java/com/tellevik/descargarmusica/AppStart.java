/*
 * A single long Robolectric run that walks the app's screens in a fixed order. For each screen it
 * prints the visible texts and row count and saves a 480 by 800 PNG under target. The ads and
 * redirect system properties choose the server's network and redirect package, with admob as the
 * default network. The path runs from the splash, through an optional consent form, to either a
 * dialog drawn as update, which ends the run, or MainActivity's home, search, music, favourite and
 * more-apps screens. The server stops in a finally block, so a failing step does not leave it
 * running.
 */
package com.tellevik.descargarmusica;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import c.c.b.b.g.e.s;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import server.StandInServer;

/**
 * The README's start command: the stand-in server, then the app from Aplication and
 * SplashActivity to MainActivity and each of its screens, printed and drawn to target/*.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {
    @Test
    public void run() throws Exception {
        // A missing redirect property passes null.
        StandInServer server = StandInServer.start(System.getProperty("ads", "admob"), System.getProperty("redirect"));
        try {
            AppRunner.grantStorage();
            SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
            // Drawn before any looper idling, so the image shows the splash's first frame.
            show("splash", splash.getWindow().getDecorView());
            s form = AppRunner.loadConsentForm(splash);
            if (form != null) {
                show("consent", form.f.getWindow().getDecorView());
                AppRunner.agree(form);
            }
            // If MainActivity has not started within 3 s, the latest dialog is drawn as the update
            // screen and the run ends. A dialog must exist at that point, because getLatestDialog
            // returning null would throw here.
            if (!AppRunner.idleUntil(AppRunner::mainStarted, 3000)) {
                show("update", ShadowDialog.getLatestDialog().getWindow().getDecorView());
                return;
            }
            MainActivity main = AppRunner.startMain();
            screen(main, "home", R.id.recyclerView);
            // Tapping the first genre opens its search; the next line waits for the results to
            // arrive.
            AppRunner.list(main, R.id.recyclerView).findViewHolderForAdapterPosition(0).itemView.performClick();
            AppRunner.idleUntil(() -> AppRunner.list(main, R.id.recyclerView).getAdapter().getItemCount() > 0);
            screen(main, "search", R.id.recyclerView);
            main.navController.navigate(R.id.navigation_music);
            screen(main, "music", R.id.recyclerView);
            main.navController.navigate(R.id.navigation_favorite);
            screen(main, "favorite", R.id.recycle_favorite);
            main.navController.navigate(R.id.navigation_moreapp);
            // The more-apps rows come from the server, so the run waits for at least one before
            // drawing.
            AppRunner.idleUntil(() -> AppRunner.list(main, R.id.recyclerView).getAdapter().getItemCount() > 0);
            screen(main, "moreapp", R.id.recyclerView);
        } finally {
            server.stop();
        }
    }

    private static void screen(MainActivity main, String name, int listId) throws IOException {
        // A condition that is already true gives exactly one idle pass over the main looper.
        AppRunner.idleUntil(() -> true);
        RecyclerView list = AppRunner.list(main, listId);
        System.out.println("[" + name + "] " + main.getSupportActionBar().getTitle() + ": "
                + list.getAdapter().getItemCount() + " rows");
        show(name, main.getWindow().getDecorView());
    }

    private static void show(String name, View root) throws IOException {
        // Exact 480 by 800 specs match the bitmap size, so the whole decor view fits in the image.
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
        List<String> texts = new ArrayList<>();
        // Texts are gathered depth-first, in child order, before drawing.
        collect(root, texts);
        System.out.println("[" + name + "] " + String.join(" | ", texts));
        Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The target folder must already exist, because FileOutputStream does not create parent
        // folders.
        try (FileOutputStream out = new FileOutputStream("target/" + name + ".png")) {
            // PNG is lossless, so the quality value of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("[" + name + "] drawn to target/" + name + ".png");
    }

    private static void collect(View view, List<String> texts) {
        // A view that is not visible is skipped along with all its children.
        if (view.getVisibility() != View.VISIBLE) return;
        // Empty texts are left out, so blank labels add no separators.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
