/*
 * Declares an empty package-private class, with no fields or methods, visible only inside this
 * package.
 */
package unnamed;

class RateLimitVerticle {}
