/*
 * Gives Retrofit a string converter for any parameter marked with the nested ToString annotation,
 * which turns the value into its toString() text; parameters without it get the base factory's
 * answer.
 */
package com.norvitix.android.network.services.module.factory

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget
import retrofit2.Converter
import retrofit2.Retrofit

/**
 * Implementation of factory that creates different converters base on annotations
 */
class AnnotationsConverterFactory : Converter.Factory() {

    /**
     * ToString Annotations
     */
    @Target(AnnotationTarget.VALUE_PARAMETER)
    @Retention(AnnotationRetention.RUNTIME)
    annotation class ToString

    /**
     * Implementation to provide the string
     */
    override fun stringConverter(
        type: java.lang.reflect.Type,
        annotations: Array<out kotlin.Annotation>,
        retrofit: Retrofit
    ): Converter<*, String>? {
        for (annotation in annotations) {
            // The first ToString found decides the result, so other annotations on the parameter
            // never affect it.
            if (annotation is AnnotationsConverterFactory.ToString) {
                return Converter { value : Any -> value.toString() }
            }
        }

        // Converter.Factory returns null here, so Retrofit asks its other factories.
        return super.stringConverter(type, annotations, retrofit)
    }

}
