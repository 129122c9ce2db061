/*
 * Wraps the type adapter held by a hierarchy adapter factory. Writes pass straight through, and
 * reads are checked against an expected class. The factory's adapter field is read again on each
 * call, not captured once.
 */
package lorlelin;

import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public class ClassCheckingAdapter extends TypeAdapter {
    public final TypeHierarchyAdapterFactory delegate;
    public final Class expectedType;

    public ClassCheckingAdapter(TypeHierarchyAdapterFactory delegate, Class expectedType) {
        this.delegate = delegate;
        this.expectedType = expectedType;
    }

    @Override
    public void write(JsonWriter out, Object value) throws IOException {
        this.delegate.adapter.write(out, value);
    }

    @Override
    public Object read(JsonReader reader) throws IOException {
        Object deserialized = this.delegate.adapter.read(reader);
        // A null result is returned as it is. A non-null value that isInstance rejects fails the
        // read with a syntax exception naming both classes, so subclasses of the expected class
        // still pass.
        if (deserialized != null && !this.expectedType.isInstance(deserialized)) {
            throw new JsonSyntaxException("Expected a " + this.expectedType.getName() + " but was " + deserialized.getClass().getName());
        }
        return deserialized;
    }
}
