/*
 * Shows an image slot with two states: an empty state with an add icon and tip, and a content
 * state with the loaded image and a delete icon. setUrl keeps any Glide-loadable source, loads it
 * into the image and switches to the content state. The delete icon clears the source and returns
 * to the empty state. getImageFile turns the kept source into a local File when that is possible.
 */
package com.prilator.bgw.merchant.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.prilator.bgw.merchant.R;
import app.databinding.AddImageViewBinding;
import app.ui.common.GlideApp;

import java.io.File;

public class AddImageView extends ConstraintLayout {

    private AddImageViewBinding binding;
    /**
     * Last value passed to setUrl, or null after clearImage; getImageFile reads it.
     */
    private Object source;

    public AddImageView(Context context) {
        this(context, null);
    }

    public AddImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AddImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // With attachToRoot set to true the layout's children become children of this view, so the
        // binding finds them here.
        binding = AddImageViewBinding.bind(LayoutInflater.from(context).inflate(R.layout.layout_add_imageview, this, true));

        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.AddImageView);
        // Attributes are read by index, so 0 to 4 must match the order of the AddImageView
        // styleable: drawables at 0, 1 and 4, strings at 2 and 3.
        Drawable dragBg = ta.getDrawable(0);
        Drawable addIcon = ta.getDrawable(1);
        Drawable deleteIcon = ta.getDrawable(4);
        String addTip = ta.getString(2);
        String contentTip = ta.getString(3);
        ta.recycle();
        binding.contentImage.setBackground(dragBg);
        binding.addIcon.setImageDrawable(addIcon);
        binding.deleteIcon.setImageDrawable(deleteIcon);
        binding.addTipText.setText(addTip);
        binding.contentTipText.setText(contentTip);
        binding.deleteIcon.setOnClickListener(this::clearImage);
    }

    /**
     * The clicked view is not read; the parameter is there only to fit the click-listener
     * signature used by the method reference.
     */
    private void clearImage(View ibDelete) {
        source = null;
        binding.groupEmpty.setVisibility(VISIBLE);
        binding.groupContent.setVisibility(GONE);
        binding.contentImage.setImageDrawable(null);
    }

    @Nullable
    public File getImageFile() {
        // Any string that does not begin with "http" is taken as a file path, so "/sdcard/a.jpg"
        // yields a File, while a remote address yields null.
        if (source instanceof String) {
            String path = (String) source;
            if (!path.startsWith("http")) {
                return new File(path);
            }
        } else if (source instanceof Uri) {
            // A Uri yields a File only when UriUtils resolves it to a path. Any other source type,
            // and null, falls through to null.
            String path = app.image.UriUtils.getPathFromUri(getContext(), (Uri) source);
            if (path != null) {
                return new File(path);
            }
        }
        return null;
    }

    public void setUrl(@Nullable Object source) {
        this.source = source;
        GlideApp.with(this)
                .load(source)
                .placeholder(R.drawable.ico_globalplaceholder_logo_h20)
                .error(R.drawable.ico_globalplaceholder_logo_h20)
                .into(binding.contentImage);
        // The content state is shown even for a null source. The image then relies on Glide's
        // placeholder or error drawable.
        binding.groupContent.setVisibility(VISIBLE);
        binding.groupEmpty.setVisibility(GONE);
    }
}
