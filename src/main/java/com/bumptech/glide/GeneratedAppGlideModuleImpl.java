/*
 * Glide loads this class at start-up and passes both option setup and component registration
 * through to MyGlideModule, so that module's settings apply to the single Glide instance. Because
 * the factory returns GlideRequests, every request manager Glide hands out has that type.
 */
package com.bumptech.glide;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.manager.RequestManagerRetriever;
import com.prilator.bgw.merchant.widget.MyGlideModule;

import java.util.Collections;
import java.util.Set;

import app.ui.common.GlideRequests;

/**
 * What Glide's annotation processor generates for the app's {@link MyGlideModule}: Glide finds it by
 * name, applies the module's options and makes every request manager an {@link GlideRequests}.
 */
@SuppressWarnings("unused")
final class GeneratedAppGlideModuleImpl extends GeneratedAppGlideModule {
    private final MyGlideModule appGlideModule = new MyGlideModule();

    /**
     * The Context parameter is not used; the constructor exists because Glide creates this class
     * through a constructor that takes a Context.
     */
    public GeneratedAppGlideModuleImpl(Context context) {
    }

    @Override
    public void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder) {
        appGlideModule.applyOptions(context, builder);
    }

    @Override
    public void registerComponents(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry) {
        appGlideModule.registerComponents(context, glide, registry);
    }

    @Override
    public boolean isManifestParsingEnabled() {
        // No modules are read from the manifest, so MyGlideModule's settings are the only ones
        // applied.
        return false;
    }

    @NonNull
    @Override
    public Set<Class<?>> getExcludedModuleClasses() {
        return Collections.emptySet();
    }

    @NonNull
    @Override
    RequestManagerRetriever.RequestManagerFactory getRequestManagerFactory() {
        return GlideRequests::new;
    }
}
