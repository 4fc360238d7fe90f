/*
 * Mutable holder for an array of Links.Link, stored and returned by reference, starting as null.
 */
package unnamed;

public class LinksHolder implements LinkContainer
{
    protected Links.Link[] links;
    
    public void setLinks(final Links.Link[] links) {
        this.links = links;
    }
    
    public Links.Link[] getLinks() {
        return this.links;
    }
    
    public LinksHolder() {
        this.links = null;
    }
}
