/*
 * Loads images from the app's bundled assets. c accepts only file URIs whose first path segment is
 * android_asset, and f opens the rest of the path through a lazily fetched AssetManager and tags
 * the result as l_2.d_2.DISK.
 */
package com.squareup.picasso;

import android.content.Context;
import android.content.res.AssetManager;
import android.net.Uri;

import java.io.IOException;

import nj.z_2;

/**
 * A {@link p_2} for images that are stored in the 'assets'
 * directory.
 */
public class b_2 extends p_2 {
  public AssetManager c;
  public final Object b = new Object();
  public final Context a;

  public b_2(Context context) {
    this.a = context;
  }

  @Override public boolean c(n_2 data) {
    Uri uri = data.c;
    return "file".equals(uri.getScheme())
        && !uri.getPathSegments().isEmpty()
        && "android_asset".equals(uri.getPathSegments().get(0));
  }

  @Override public p_2.a_2 f(n_2 request, int networkPolicy)
      throws IOException {
    // The AssetManager is fetched at most once, and the second null check under lock b keeps
    // racing threads from both assigning it.
    if (c == null) {
      synchronized (b) {
        if (c == null) {
          c = a.getAssets();
        }
      }
    }
    // Skips the 22-character "file:///android_asset/" prefix.
    z_2 source = nj.o_2.f(c.open(request.c.toString().substring(22)));
    return new p_2.a_2(source, l_2.d_2.DISK);
  }
}
