/*
 * A Gson TypeAdapterFactory that claims every type assignable to clazz and hands back a
 * ClassCheckingAdapter built for that requested type.
 */
package lorlelin;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;

/**
 * Gives one adapter for a class and all its subclasses, wrapped so that a value read back must be
 * of the requested type (gson builds its own one as an anonymous class).
 */
public class TypeHierarchyAdapterFactory implements TypeAdapterFactory {
    public final Class<?> clazz;
    public final TypeAdapter adapter;

    public TypeHierarchyAdapterFactory(Class<?> clazz, TypeAdapter adapter) {
        this.clazz = clazz;
        this.adapter = adapter;
    }

    @Override
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> typeToken) {
        Class<? super T> requestedType = typeToken.getRawType();
        // isAssignableFrom accepts clazz itself and all its subtypes; for an unrelated type the
        // factory returns null, which tells Gson to ask its next factory.
        if (!clazz.isAssignableFrom(requestedType)) {
            return null;
        }
        return new ClassCheckingAdapter(this, requestedType);
    }
}
