// Plain stand-in for the ad network: a native ad whose parts are placeholders.
package com.facebook.ads;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

public class n implements a_2 {
    private final Context context;
    private d listener;
    private List<View> clickableViews = new ArrayList<>();

    public n(Context context, String placementId) {
        this.context = context;
    }

    public void a(d listener) {
        this.listener = listener;
    }

    public void c() {
        Load.answer(context, () -> listener.a(this), () -> listener.a(this, new c()));
    }

    /** Stops the views registered before from taking the ad's clicks. */
    public void u() {
        for (View view : clickableViews) {
            view.setOnClickListener(null);
        }
        clickableViews = new ArrayList<>();
    }

    /** Title. */
    public String g() {
        return "Placeholder ad";
    }

    /** Body. */
    public String h() {
        return "An ad would be shown here.";
    }

    /** Call to action. */
    public String i() {
        return "Learn more";
    }

    /** Social context. */
    public String j() {
        return "Sponsored";
    }

    /** Icon. */
    public Drawable e() {
        return new ColorDrawable(0xFF3949AB);
    }

    public static void a(Drawable icon, ImageView view) {
        view.setImageDrawable(icon);
    }

    /** Registers the ad's views; the given ones take its clicks. */
    public void a(View view, List<View> clickableViews) {
        this.clickableViews = clickableViews;
        for (View clickable : clickableViews) {
            clickable.setOnClickListener(v -> listener.b(this));
        }
        listener.c(this);
    }
}
