/*
 * A mutable holder for one section; every property is nullable, defaults to null and is exposed as
 * a Java field.
 */
package unnamed

class SectionData(
  @JvmField var name: String? = null,
  @JvmField var items: MutableList<out SectionItem>? = null,
  @JvmField var first: SectionLabel? = null,
  @JvmField var second: SectionLabel? = null,
  @JvmField var tags: List<String>? = null,
  @JvmField var config: SectionConfig? = null,
  @JvmField var roots: List<SectionRoot>? = null,
  @JvmField var enabled: SectionOptions.Toggle? = null
)
