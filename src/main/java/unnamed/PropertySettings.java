/*
 * Adds header, scale and device-id values to telemetry items that belong to one tracking target,
 * and keeps a typed property store for that target. For each owned item, a field left null on this
 * target is filled from the nearest ancestor target whose settings hold a value; a set field wins
 * over any ancestor. Header, scale and android-id setters do not assign directly but pass the
 * assignment as a Runnable to an Analytics call, so the field changes when that Runnable runs.
 * Property writes, removals and copying lock on this instance.
 */
package unnamed;

import android.provider.Settings;

import com.microsoft.appcenter.analytics.Analytics;

import java.util.Date;
import java.util.Iterator;
import java.util.Map;

public class PropertySettings extends ItemListenerBase
{
  private static final String                  ID_PREFIX       = "a:";
  private       String                         firstHeader;

  private       String                         secondHeader;

  private       boolean                        androidIdEnabled;

  private       String                         thirdHeader;

  private       String                         scaleHeader;

  private final PropertyStore                  store      = new PropertyStore();

  private final TrackingTarget                 source;

  /**
   * The target is both the owner that items are matched against and the start of the ancestor
   * walk.
   */
  PropertySettings(TrackingTarget source)
  {
    this.source = source;
  }

  @Override
  public void handleItem(TelemetryItem commit, String status)
  {
    if (isOwnerRequest(commit)) {
      ExtendedTelemetryItem nleCreateCommit = (ExtendedTelemetryItem)commit;
      HeaderFields requestHeaders = nleCreateCommit.getExtensions().getHeaderFields();

      ScaleFields transformInfo = nleCreateCommit.getExtensions().getScaleFields();
      DeviceFields reporter = nleCreateCommit.getExtensions().getDeviceFields();

      // Values not set here are taken from the nearest ancestor target that has one.
      String tmp;
      // Example: this target has no first header, its parent has none, its grandparent has "x";
      // the walk skips the parent and sets "x". If no ancestor has one, the header is not set at
      // all.
      if (this.firstHeader == null)
      {
        TrackingTarget parent = this.source;
        while ((parent = parent.parent) != null)
        {
          if ((tmp = parent.getPropertySettings().getFirstHeader()) != null)
          {
            requestHeaders.setFirst(tmp);
            break;
          }
        }
      }
      else {
        requestHeaders.setFirst(this.firstHeader);
      }
      if (this.secondHeader == null)
      {
        TrackingTarget parent = this.source;
        while ((parent = parent.parent) != null)
        {
          if ((tmp = parent.getPropertySettings().getSecondHeader()) != null)
          {
            requestHeaders.setSecond(tmp);
            break;
          }
        }
      }
      else {
        requestHeaders.setSecond(this.secondHeader);
      }
      if (this.thirdHeader == null)
      {
        TrackingTarget parent = this.source;
        while ((parent = parent.parent) != null)
        {
          if ((tmp = parent.getPropertySettings().getThirdHeader()) != null)
          {
            requestHeaders.setThird(tmp);
            break;
          }
        }
      }
      else {
        requestHeaders.setThird(this.thirdHeader);
      }
      if (this.scaleHeader == null)
      {
        TrackingTarget parent = this.source;
        while ((parent = parent.parent) != null)
        {
          if ((tmp = parent.getPropertySettings().getScaleHeader()) != null)
          {
            transformInfo.setScale(tmp);
            break;
          }
        }
      }
      else {
        transformInfo.setScale(this.scaleHeader);
      }
      // The device id is the Android secure setting "android_id" with "a:" in front, read through
      // the target's context each time an item is handled.
      if (this.androidIdEnabled) {
        reporter.setDeviceId("a:" + Settings.Secure.getString(this.source.context.getContentResolver(), "android_id"));
      }
    }
  }

  private boolean isOwnerRequest(TelemetryItem commit) {
    // Ownership is an identity comparison with the target, and the target must also report itself
    // enabled.
    if ((commit instanceof ExtendedTelemetryItem)) {
      Object owner = commit.getOwner();
      return owner == this.source && this.source.isEnabled();
    }
    return false;
  }

  private String getFirstHeader() {
    return this.firstHeader;
  }

  /**
   * The header is assigned inside the Runnable, so a read right after this call may still see the
   * previous value.
   */
  public void setFirstHeader(final String header) {
    Analytics.getInstance().getJSHierarchy(new Runnable()
    {
      @Override
      public void run()
      {
        firstHeader = header;
      }
    });
  }

  private String getSecondHeader()
  {
    return this.secondHeader;
  }

  public void setSecondHeader(final String header) {
    Analytics.getInstance().getJSHierarchy(new Runnable()
    {
      @Override
      public void run()
      {
        secondHeader = header;
      }
    });
  }

  private String getThirdHeader()
  {
    return this.thirdHeader;
  }

  public void setThirdHeader(final String header) {
    Analytics.getInstance().getJSHierarchy(new Runnable()
    {
      @Override
      public void run()
      {
        thirdHeader = header;
      }
    });
  }

  private String getScaleHeader() {
    return this.scaleHeader;
  }

  public void setScaleHeader(final String header) {
    // A value that fails the format check is dropped without any change; a valid one is stored in
    // its formatted form.
    if (ScaleFormat.isValid(header))
      Analytics.getInstance().getJSHierarchy(new Runnable()
      {
        @Override
        public void run()
        {
          scaleHeader = ScaleFormat.format(header);
        }
      });
  }

  /**
   * Each put locks on this instance, so it does not interleave with copyTo or remove.
   */
  public void put(String key, boolean value)
  {
    synchronized (this) {
      this.store.putBoolean(key, value);
    }
  }

  public void put(String key, Date value) {
    synchronized (this) {
      this.store.putDate(key, value);
    }
  }

  public void put(String key, double value) {
    synchronized (this) {
      this.store.putDouble(key, value);
    }
  }

  public void put(String key, long value) {
    synchronized (this) {
      this.store.putLong(key, value);
    }
  }

  public void put(String key, String value) {
    synchronized (this) {
      this.store.putString(key, value);
    }
  }

  public void remove(String key) {
    synchronized (this) {
      this.store.getProperties().remove(key);
    }
  }

  /**
   * Once turned on, nothing in this class turns it off again.
   */
  public void enableAndroidId() {
    Analytics.getInstance().getJSHierarchy(new Runnable()
    {
      @Override
      public void run()
      {
        PropertySettings.this.androidIdEnabled = true;
      }
    });
  }

  /**
   * Copies this target's properties into the given store under the same lock the put methods use.
   */
  void copyTo(PropertyStore other) {
    synchronized (this) {
      Iterator iterator = this.store.getProperties().entrySet().iterator();
      while (iterator.hasNext()) {
        Map.Entry entry = (Map.Entry)iterator.next();
        String key = (String)entry.getKey();
        // Keys already present in the target store keep their values, so the receiving store takes
        // precedence over this one.
        if (other.getProperties().containsKey(key)) continue;
        ((Map)other.getProperties()).put(key, entry.getValue());
      }
    }
  }
}
