/*
 * A static-only facade in which every method forwards to CardKeyAlias or getRightDecorationWidth.
 * The proxy overloads pass proxy.getAuthRequestContext() in the position where the key overloads
 * pass the key. Overloads sharing a name do not always reach the same target, so read each body
 * before relying on a pairing.
 */
package unnamed;

public class setIsVideoModelCache {

   /**
    * The private constructor blocks instantiation, since every member is static.
    */
   private setIsVideoModelCache() {
   }

   /**
    * The key is fetched from the proxy on each call; a null proxy throws NullPointerException.
    */
   public static String getAuthRequestContext(String input, hasNextProxy proxy) {
	  return CardKeyAlias.getJSHierarchy(input, proxy.getAuthRequestContext());
   }
   /**
    * This routes to getRightDecorationWidth, while the String key overload of the same name routes
    * to CardKeyAlias.getJSHierarchy.
    */
   public static String getJSHierarchy(String input, hasNextProxy proxy) {
	  return getRightDecorationWidth.getPercentDownloaded(input, proxy.getAuthRequestContext());
   }
   public static byte[] getJSHierarchy(byte[] input, hasNextProxy proxy, byte[] extra) {
	  return CardKeyAlias.isCompatVectorFromResourcesEnabled(input, proxy.getAuthRequestContext(), extra);
   }
   public static String getPercentDownloaded(String input, hasNextProxy proxy) {
	  return getRightDecorationWidth.getJSHierarchy(input, proxy.getAuthRequestContext());
   }
   public static byte[] getPercentDownloaded(byte[] input, hasNextProxy proxy,
           byte[] extra) {
	  return CardKeyAlias.getPercentDownloaded(input, proxy.getAuthRequestContext(), extra);
   }
   public static byte[] isCompatVectorFromResourcesEnabled(byte[] input, hasNextProxy proxy, byte[] extra) {
	  return getRightDecorationWidth.getJSHierarchy(input, proxy.getAuthRequestContext(), extra);
   }
   /**
    * This routes to CardKeyAlias.setCustomHttpHeaders, the same target as the String key overload
    * isCompatVectorFromResourcesEnabled.
    */
   public static String setCustomHttpHeaders(String input, hasNextProxy proxy) {
	  return CardKeyAlias.setCustomHttpHeaders(input, proxy.getAuthRequestContext());
   }
   public static byte[] setCustomHttpHeaders(byte[] input, hasNextProxy proxy, byte[] extra) {
	  return getRightDecorationWidth.getPercentDownloaded(input, proxy.getAuthRequestContext(), extra);
   }
   /**
    * This has the same target as isCompatVectorFromResourcesEnabled with a proxy,
    * getRightDecorationWidth.getJSHierarchy.
    */
   public static byte[] getAuthRequestContext(byte[] input, byte[] key, byte[] extra) {
	  return getRightDecorationWidth.getJSHierarchy(input, key, extra);
   }
   public static String getJSHierarchy(String input, byte[] key) {
	  return CardKeyAlias.getJSHierarchy(input, key);
   }
   public static byte[] getJSHierarchy(byte[] input, byte[] key, byte[] extra) {
	  return CardKeyAlias.getPercentDownloaded(input, key, extra);
   }
   public static String getPercentDownloaded(String input, byte[] key) {
	  return getRightDecorationWidth.getPercentDownloaded(input, key);
   }
   public static byte[] getPercentDownloaded(byte[] input, byte[] key, byte[] extra) {
	  return getRightDecorationWidth.getPercentDownloaded(input, key, extra);
   }
   public static String isCompatVectorFromResourcesEnabled(String input, byte[] key) {
	  return CardKeyAlias.setCustomHttpHeaders(input, key);
   }
   public static byte[] isCompatVectorFromResourcesEnabled(byte[] input, byte[] key, byte[] extra) {
	  return CardKeyAlias.isCompatVectorFromResourcesEnabled(input, key, extra);
   }
   /**
    * This routes to getRightDecorationWidth.getJSHierarchy, not to the CardKeyAlias target used by
    * the proxy overload of the same name.
    */
   public static String setCustomHttpHeaders(String input, byte[] key) {
	  return getRightDecorationWidth.getJSHierarchy(input, key);
   }
}
