package unnamed;

// Marker interface with no members.
interface Marker {}
