package unnamed;

interface Marker
{
}
