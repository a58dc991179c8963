// Stand-in for the document database SDK: turns custom objects into maps, lists and scalars.
package util;

import com.google.firebase.firestore.FieldValue;
import com.google.firebase.firestore.DocumentReference;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import pipeline.PipelineExpression;

public final class DataConverter {
    /**
     * Maps and lists are converted element by element. Scalars, arrays, sentinels, references and
     * expressions pass through for the parser to judge. Any other object becomes a map of its
     * public fields and getters; one with neither passes through (the parser rejects its type).
     */
    public static Object convert(Object value, ConversionMode mode) {
        if (value instanceof Map) {
            LinkedHashMap result = new LinkedHashMap();
            for (Map.Entry entry : ((Map<?, ?>) value).entrySet()) {
                result.put(entry.getKey(), convert(entry.getValue(), mode));
            }
            return result;
        } else if (value instanceof List) {
            ArrayList result = new ArrayList();
            for (Object element : (List) value) {
                result.add(convert(element, mode));
            }
            return result;
        } else if (value == null || value instanceof Number || value instanceof Boolean
                || value instanceof Character || value instanceof String || value instanceof Date
                || value instanceof FieldValue || value instanceof DocumentReference
                || value instanceof PipelineExpression || value.getClass().isArray()) {
            return value;
        }
        LinkedHashMap properties = new LinkedHashMap();
        try {
            for (Field field : value.getClass().getFields()) {
                if (!Modifier.isStatic(field.getModifiers())) {
                    properties.put(field.getName(), convert(field.get(value), mode));
                }
            }
            for (Method method : value.getClass().getMethods()) {
                String name = method.getName();
                int prefix = name.startsWith("get") && !name.equals("getClass") ? 3
                        : name.startsWith("is") && method.getReturnType() == boolean.class ? 2 : 0;
                if (prefix > 0 && name.length() > prefix && method.getParameterCount() == 0
                        && !Modifier.isStatic(method.getModifiers())) {
                    String property = Character.toLowerCase(name.charAt(prefix)) + name.substring(prefix + 1);
                    properties.put(property, convert(method.invoke(value), mode));
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Could not read " + value.getClass().getName(), e);
        }
        return properties.isEmpty() ? value : properties;
    }
}
