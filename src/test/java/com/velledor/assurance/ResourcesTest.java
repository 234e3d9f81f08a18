/*
 * Robolectric tests that load the app's built resources and manifest and check they resolve as the
 * app expects. The tests cover generated ids, the app label and theme, the dev server settings,
 * theme colours, drawables and raw files. All of them read through the one Resources object taken
 * from the test application context.
 */
package com.velledor.assurance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.res.Resources;
import android.util.TypedValue;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {
  private final Context context = RuntimeEnvironment.getApplication();
  private final Resources res = context.getResources();

  @Test
  public void everyIdInRResolvesToItsOwnTypeAndName() throws Exception {
    // Reflection walks every nested class of R, and each public field in it is read as an int
    // resource id.
    for (Class<?> type : R.class.getDeclaredClasses()) {
      for (Field field : type.getFields()) {
        int id = field.getInt(null);
        assertEquals(type.getSimpleName(), res.getResourceTypeName(id));
        // Entry names can hold dots where R field names use underscores, so Theme.App.SplashScreen
        // becomes Theme_App_SplashScreen.
        assertEquals(field.getName(), res.getResourceEntryName(id).replace('.', '_'));
      }
    }
  }

  @Test
  public void hostLoadsTheAppFromTheManifest() {
    ApplicationInfo info = context.getApplicationInfo();
    assertEquals("Assurance", context.getPackageManager().getApplicationLabel(info).toString());
    assertEquals(R.style.AppTheme, info.theme);
  }

  @Test
  public void developmentServerIsOnThisMachine() {
    assertEquals("localhost", res.getString(R.string.react_native_dev_server_ip));
    assertEquals(8081, res.getInteger(R.integer.react_native_dev_server_port));
  }

  @Test
  public void themesResolveTheirColours() {
    Resources.Theme theme = res.newTheme();
    theme.applyStyle(R.style.Theme_App_SplashScreen, true);
    TypedValue value = new TypedValue();
    // Passing true resolves references through to the final value, so data holds the colour
    // itself.
    theme.resolveAttribute(android.R.attr.colorPrimary, value, true);
    assertEquals(res.getColor(R.color.colorPrimary, null), value.data);
    // Reusing value overwrites the earlier result.
    theme.resolveAttribute(android.R.attr.windowBackground, value, true);
    assertEquals(res.getColor(R.color.splashscreen_background, null), value.data);
  }

  @Test
  public void imagesLoadAndRawFilesOpen() throws Exception {
    assertNotNull(res.getDrawable(R.drawable.splashscreen_logo, null));
    assertNotNull(res.getDrawable(R.mipmap.ic_launcher, null));
    // Opening and closing the stream at once only proves the raw file exists.
    res.openRawResource(R.raw.keep).close();
  }
}
