/*
 * Registers RNGetRandomValuesModule as the only native module, built on the React application
 * context it is given, and contributes no JavaScript modules and no view managers.
 */
package unnamed;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.JavaScriptModule;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.linusu.RNGetRandomValuesModule;

public class GetRandomValuesReactPackage implements ReactPackage {

  @Override
  public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
    // Each call builds a new module instance for the context passed in.
    return Arrays.<NativeModule>asList(new RNGetRandomValuesModule(reactContext));
  }

  public List<Class<? extends JavaScriptModule>> getJavaScriptModules() {
    return Collections.emptyList();
  }

  @Override
  public List<ViewManager> createViewManagers(ReactApplicationContext reactContext) {
    return Collections.emptyList();
  }
}
