/*
 * Declares a service that reports its version, supported protocols and warnings. It is initialized
 * with an Android context, is configured, and creates transactions for a directory server and
 * message version.
 */
package unnamed;

import android.content.Context;

import java.util.List;

import org.emvco.threeds.core.Warning;

public interface ThreeDsService {

  String getVersion();

  List<String> getSupportedProtocols();

  Transaction createTransaction(String directoryServerID, String messageVersion);

  void initialize(Context context);

  void initialize(
      Context context,
      MmsShopFragment mmsShopFragment,
      String directoryServerUuid,
      ThreeDsEventListener threeDsEventListener);

  List<Warning> getWarnings();

  void setConfiguration(
      ModeFinder modeFinder, DirectoryServerProvider directoryServerProvider);
}
