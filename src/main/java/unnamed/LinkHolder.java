/*
 * Mutable HasLinks holder: plain setters and getters store a Links and a FileCacheFactory without
 * checks, so each stays null until it is set.
 */
package unnamed;

public class LinkHolder implements HasLinks {
    protected Links links;
    protected FileCacheFactory cacheFactory;

    public void setLinks(Links links) {
        this.links = links;
    }

    public void setCacheFactory(FileCacheFactory cacheFactory) {
        this.cacheFactory = cacheFactory;
    }

    public Links getLinks() {
        return links;
    }

    public FileCacheFactory getCacheFactory() {
        return cacheFactory;
    }
}
