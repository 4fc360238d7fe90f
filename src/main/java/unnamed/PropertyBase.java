/*
 * Base for property descriptors that resolves format, inclusion and alias settings by combining
 * config-level defaults with annotations that the configured introspector finds on the property's
 * member. Each resolver asks getMember() for the annotated member and falls back to defaults when
 * either the introspector or the member is absent. Aliases are resolved once and cached on the
 * instance.
 */
package unnamed;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.databind.AnnotationIntrospector;

import java.io.Serializable;
import java.util.Collections;
import java.util.List;

public abstract class PropertyBase implements PropertyInfo, Serializable {
    private static final long serialVersionUID = 1;
    /**
     * Transient, so after deserialization this is null again and resolveAliases recomputes it.
     */
    protected transient List<PropertyAlias> aliases;
    protected final JsonFormatSettings metadata;

    @Override // unnamed.PropertyInfo
    public boolean isSynthetic() {
        return false;
    }

    protected PropertyBase(JsonFormatSettings metadata) {
        // A null argument becomes the DEFAULT settings, so metadata is never null.
        this.metadata = metadata == null ? JsonFormatSettings.DEFAULT : metadata;
    }

    /**
     * Shares the source's metadata but not its alias cache, which starts empty here.
     */
    protected PropertyBase(PropertyBase basePropertyMetadata) {
        this.metadata = basePropertyMetadata.metadata;
    }

    @Override // unnamed.PropertyInfo
    public boolean isRequired() {
        return this.metadata.isRequired();
    }

    @Override // unnamed.PropertyInfo
    public JsonFormatSettings getMetadata() {
        return this.metadata;
    }

    @Override // unnamed.PropertyInfo
    @Deprecated
    public final JsonFormat.Value resolveFormat(AnnotationIntrospector annotationIntrospector) {
        AnnotatableMember member;
        JsonFormat.Value value = null;
        // Annotations are read only when both an introspector and a member exist.
        if (!(annotationIntrospector == null || (member = getMember()) == null)) {
            value = annotationIntrospector.findFormat((Annotatable) member);
        }
        // Never returns null: a missing annotation gives EMPTY_FORMAT.
        return value == null ? EMPTY_FORMAT : value;
    }

    @Override // unnamed.PropertyInfo
    public JsonFormat.Value resolvePropertyFormat(ConfigContext<?> config, Class<?> type) {
        JsonFormat.Value value;
        JsonFormat.Value defaultFormat = config.getDefaultPropertyFormat(type);
        AnnotationIntrospector introspector = config.getAnnotationIntrospector();
        AnnotatableMember member;
        if (introspector == null || (member = getMember()) == null) {
            value = null;
        } else {
            value = introspector.findFormat((Annotatable) member);
        }
        // With no default, the annotation value or EMPTY_FORMAT is returned; with a default, an
        // annotation value is layered over it via withOverrides, otherwise the default alone is
        // returned.
        return defaultFormat == null ? value == null ? EMPTY_FORMAT : value : value != null ? defaultFormat.withOverrides(value) : defaultFormat;
    }

    @Override // unnamed.PropertyInfo
    public com.fasterxml.jackson.annotation.JsonInclude.Value resolvePropertyInclusion(ConfigContext<?> config, Class<?> type) {
        AnnotationIntrospector introspector = config.getAnnotationIntrospector();
        AnnotatableMember member = getMember();
        // Without a member there is no raw type, so only the type-level default applies.
        if (member == null) {
            return config.getDefaultPropertyInclusion(type);
        }
        com.fasterxml.jackson.annotation.JsonInclude.Value inclusion = config.getDefaultInclusion(type, member.getRawType());
        if (introspector == null) {
            return inclusion;
        }
        com.fasterxml.jackson.annotation.JsonInclude.Value memberInclusion = introspector.findPropertyInclusion(member);
        // A null default means the member's own inclusion is returned unmerged.
        if (inclusion == null) {
            return memberInclusion;
        }
        return inclusion.withOverrides(memberInclusion);
    }

    @Override // unnamed.PropertyInfo
    public List<PropertyAlias> resolveAliases(ConfigContext<?> config) {
        // An empty list is cached too, so the introspector is queried at most once per instance
        // until aliases is reset.
        List<PropertyAlias> list = this.aliases;
        if (list == null) {
            AnnotationIntrospector introspector = config.getAnnotationIntrospector();
            if (introspector != null) {
                AnnotatableMember member = getMember();
                if (member != null) {
                    list = introspector.findPropertyAliases(member);
                }
            }
            if (list == null) {
                list = Collections.emptyList();
            }
            this.aliases = list;
        }
        return list;
    }
}
