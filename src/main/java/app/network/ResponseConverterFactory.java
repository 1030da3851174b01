/*
 * Builds response converters by asking the retrofit object for a converter, passing itself along
 * with the type and annotations, and returning it inside a new c_2 built with 3.
 */
package app.network;

import androidx.core.app.c_2;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import retrofit2.Converter;
import retrofit2.l_2;
import retrofit2.y0_2;

public final class ResponseConverterFactory extends l_2 {
    @Override
    public final Converter b(Type type, Annotation[] annotations, y0_2 retrofit) {
        Converter converter = retrofit.c(this, type, annotations);
        // Wraps the next converter in the chain.
        return new c_2(3, converter);
    }
}
