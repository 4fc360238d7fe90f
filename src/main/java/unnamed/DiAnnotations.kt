package unnamed

// The Hilt, Dagger and javax.inject annotations under the names the renamer gave them. No
// annotation processor reads them: the graph they described is written out by hand in
// GeneratedAppComponent. Each line names the annotation it stood for.

