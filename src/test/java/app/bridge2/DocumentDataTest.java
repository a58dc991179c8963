/*
 * Checks how a PluginDelegate over a DatabaseId turns plain Java maps and lists into value
 * messages. It covers set, merge and update parsing with their masks and transforms, argument and
 * array parsing, and the error messages for rejected input. It also checks document-key lookup per
 * target over a LocalState, the builder and default-instance behaviour of the value messages, and
 * that the switch-map arrays number their cases densely. The helper v turns a parsed FieldItem
 * back into plain maps, lists and scalars, so expectations can be written as ordinary collections.
 */
package app.bridge2;

import static com.google.protobuf.GeneratedMessageLite.MethodToInvoke.*;
import static org.junit.Assert.*;

import app.schema.*;
import app.tasks.EnumSwitchMaps;
import collection.DocumentKeySet;
import com.google.firebase.firestore.*;
import com.google.firebase.firestore.local.LocalState;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.NullValue;
import com.google.protobuf.RawMessageInfo;
import java.lang.reflect.Field;
import java.util.*;
import m8.Path;
import m8.QueryTargetFactory;
import model.DatabaseId;
import model.FieldPath;
import mutation.*;
import org.junit.Test;
import org.junit.function.ThrowingRunnable;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import pipeline.PipelineExpression;
import proto.MapMessage;
import query.*;
import wire.ValueTypeCase;

@RunWith(RobolectricTestRunner.class)
public class DocumentDataTest {
    static final DatabaseId DB = new DatabaseId("p", "d");
    /**
     * Parsing happens against database p/d; references into any other database must be rejected.
     */
    final PluginDelegate pd = new PluginDelegate(DB, 0);

    /**
     * Map messages become HashMaps and list messages become ArrayLists, each converted
     * recursively. Any other value is returned as stored, for example a String or a Long.
     */
    static Object v(FieldItem f) {
        Object x = f.getValue();
        if (x instanceof MapMessage) {
            Map m = new HashMap();
            ((Map<String, FieldItem>) ((MapMessage) x).getFieldsMap()).forEach((k, e) -> m.put(k, v(e)));
            return m;
        }
        if (x instanceof FieldListMessage) {
            List l = new ArrayList();
            for (Object e : ((FieldListMessage) x).getFieldsList()) l.add(v((FieldItem) e));
            return l;
        }
        return x;
    }

    /**
     * Goes through the public dot-separated parser and takes its internal path, so the result
     * compares equal to paths in parsed masks.
     */
    static FieldPath fp(String s) {
        return com.google.firebase.firestore.FieldPath.fromDotSeparatedPath(s).internalPath;
    }

    /**
     * Passes when r throws any RuntimeException whose message contains part; on failure the actual
     * message is shown.
     */
    static void bad(String part, ThrowingRunnable r) {
        String m = assertThrows(RuntimeException.class, r).getMessage();
        assertTrue(m, m.contains(part));
    }

    /**
     * Joins each transform's canonical path followed by ";". For example, a single transform on
     * field t gives "t;", and an empty list gives "".
     */
    static String paths(List ts) {
        String s = "";
        for (Object t : ts) s += ((FieldTransform) t).fieldPath.canonicalString() + ";";
        return s;
    }

    @Test
    public void setDataBecomesAMapValueWithTransforms() {
        Map in = new HashMap(Map.of("s", "x", "n", 1, "d", 1.5, "b", true,
                "m", Map.of("k", List.of(1, "y")), "r", new DocumentReference("c/e", DB),
                "t", new ServerTimestampFieldValue(), "u", new ArrayUnionFieldValue(List.of(1)), "i", new NumericIncrementFieldValue(2)));
        // Map.of rejects null values, so the null field is added afterwards.
        in.put("z", null);
        MutationBatch mb = pd.parseSetData(in);
        // A plain set carries no mask.
        assertNull(mb.mask);
        // In the parsed data, ints widen to Long, null becomes NullValue, and the reference
        // becomes its full resource path under projects/p/databases/d. The sentinel fields t, u
        // and i are left out of the data and appear only as transforms.
        assertEquals(Map.of("s", "x", "n", 1L, "d", 1.5, "b", true, "z", NullValue.NULL_VALUE,
                "m", Map.of("k", List.of(1L, "y")), "r", "projects/p/databases/d/documents/c/e"), v(mb.data.value));
        Map<String, Object> ops = new HashMap<>();
        for (Object t : mb.transforms) ops.put(((FieldTransform) t).fieldPath.canonicalString(), ((FieldTransform) t).operation);
        // Each sentinel's transform is checked by its operation type; u's single element and i's
        // operand come back as Long.
        assertSame(DeleteTransform.INSTANCE, ops.get("t"));
        assertEquals(1L, v((FieldItem) ((ArrayUnionTransform) ops.get("u")).elements.get(0)));
        assertEquals(2L, v(((ServerTimestampTransform) ops.get("i")).operand));
    }

    @Test
    public void setDataErrors() {
        // Each case must name the rejected input: a non-String key, an array as the document, a
        // String as the document, an array field, a list inside a list, a sentinel inside a list,
        // delete outside merge, a pipeline expression, an unknown type, and a reference to
        // database p/o.
        bad("Non-String Map key (1)", () -> pd.parseSetData(Map.of(1, "x")));
        bad("but it was an array", () -> pd.parseSetData(new int[0]));
        bad("of type: java.lang.String", () -> pd.parseSetData("x"));
        bad("Arrays are not supported; use a List instead (found in field a)", () -> pd.parseSetData(Map.of("a", new int[0])));
        bad("Nested arrays", () -> pd.parseSetData(Map.of("a", List.of(List.of(1)))));
        bad("serverTimestamp() is not currently supported inside arrays", () -> pd.parseSetData(Map.of("a", List.of(new ServerTimestampFieldValue()))));
        bad("delete() can only be used with update() and set() with SetOptions.merge()", () -> pd.parseSetData(Map.of("a", new DeleteFieldValue())));
        bad("Pipeline expressions", () -> pd.parseSetData(Map.of("a", new PipelineExpression() {})));
        bad("Unsupported type: java.lang.Object (found in field a)", () -> pd.parseSetData(Map.of("a", new Object())));
        bad("for database p/o but should be for database p/d", () -> pd.parseSetData(Map.of("a", new DocumentReference("c/e", new DatabaseId("p", "o")))));
    }

    @Test
    public void mergeDataMask() {
        Map in = Map.of("a", Map.of("b", 1, "c", 2), "d", 3, "e", new DeleteFieldValue(), "f", Map.of(), "t", new ServerTimestampFieldValue());
        // With no mask given, merge builds one from every leaf: a.b and a.c from the nested map,
        // d, the delete field e, and the empty map f as its own leaf. The timestamp sentinel t
        // gives only a transform.
        MutationBatch mb = pd.parseMergeData(in, null);
        assertEquals(Set.of(fp("a.b"), fp("a.c"), fp("d"), fp("e"), fp("f")), mb.mask.mask);
        // The delete field e is absent from the data even though it is in the mask.
        assertEquals(Map.of("a", Map.of("b", 1L, "c", 2L), "d", 3L, "f", Map.of()), v(mb.data.value));
        assertEquals("t;", paths(mb.transforms));
        FieldMask mask = new FieldMask(Set.of(fp("a")));
        // A supplied mask comes back as the same instance and also filters transforms: mask {a}
        // drops t's transform, while mask {t} keeps it.
        mb = pd.parseMergeData(in, mask);
        assertSame(mask, mb.mask);
        assertEquals("", paths(mb.transforms));
        assertEquals("t;", paths(pd.parseMergeData(in, new FieldMask(Set.of(fp("t")))).transforms));
        // A mask path missing from the input, a.x, is rejected with its dotted name in the
        // message.
        bad("Field 'a.x' is specified in your field mask but not in your input data.",
                () -> pd.parseMergeData(in, new FieldMask(Set.of(fp("a"), fp("a.x")))));
    }

    @Test
    public void updateDataUsesDottedPaths() {
        // Update keys are dotted paths, so "a.b" and "a.c" merge into one nested map under a. The
        // delete field d is kept in the mask but not in the data.
        MutationBatch mb = pd.parseUpdateData(Map.of("a.b", 1, "a.c", "x", "d", new DeleteFieldValue(), "t", new ServerTimestampFieldValue()));
        assertEquals(Map.of("a", Map.of("b", 1L, "c", "x")), v(mb.data.value));
        assertEquals(Set.of(fp("a.b"), fp("a.c"), fp("d")), mb.mask.mask);
        assertEquals("t;", paths(mb.transforms));
        // delete() nested inside a map value is rejected.
        bad("delete() can only appear at the top level", () -> pd.parseUpdateData(Map.of("a", Map.of("b", new DeleteFieldValue()))));
    }

    @Test
    public void argumentsAndArrayValues() {
        // The boolean flag lets argument data hold nested lists; without it they are rejected.
        assertEquals(List.of(List.of(1L)), v(pd.parseArgumentData(List.of(List.of(1)), true)));
        bad("Nested arrays", () -> pd.parseArgumentData(List.of(List.of(1)), false));
        // Each element is converted on its own; nested lists and array-union sentinels are
        // rejected.
        List vs = pd.parseArrayValues(List.of(1, Map.of("k", true)));
        assertEquals(List.of(1L, Map.of("k", true)), List.of(v((FieldItem) vs.get(0)), v((FieldItem) vs.get(1))));
        bad("Nested arrays", () -> pd.parseArrayValues(List.of(List.of(1))));
        bad("can only be used with set() and update()", () -> pd.parseArrayValues(List.of(new ArrayUnionFieldValue(List.of()))));
    }

    /**
     * Builds the document key c/<id>.
     */
    static QueryTargetFactory k(String id) {
        return new QueryTargetFactory(new Path(List.of("c", id)));
    }

    /**
     * Inserts each key into the empty key set and wraps the set as a query view.
     */
    static QueryTargetData view(String... ids) {
        DocumentKeySet s = model.QueryTargetFactory.EMPTY;
        for (String id : ids) s = s.insert(k(id));
        return new QueryTargetData(new QueryTargetData.View(s));
    }

    @Test
    public void documentKeysForTarget() {
        // q1 and q2 get views; q3 has none, so it adds nothing.
        TargetKey q1 = new TargetKey(), q2 = new TargetKey(), q3 = new TargetKey();
        LocalState s = new LocalState();
        s.queryViewsByQuery = new HashMap(Map.of(q1, view("a", "b", "c"), q2, view("c", "d")));
        // Field f maps target ids to queries, and field i maps target ids to single-key entries
        // with a flag.
        s.f = new HashMap(Map.of(7, List.of(q2, q1, q3), 9, List.of(q2)));
        s.i = new HashMap(Map.of(8, new TargetKeyEntry(k("e"), true), 9, new TargetKeyEntry(k("e"), false)));
        PluginDelegate d = new PluginDelegate(new LocalStore(s), 0);
        // Target 7 gives the union of q2's and q1's views, with c appearing once. Target 8 has
        // only an entry and gives e.
        assertEquals(Set.of(k("a"), k("b"), k("c"), k("d")), d.getDocumentKeysForTarget(7).entries);
        assertEquals(Set.of(k("e")), d.getDocumentKeysForTarget(8).entries);
        // Target 9 has both q2 and an entry flagged false, and the result holds only q2's keys. An
        // unknown target, 5, gives an empty set.
        assertEquals(Set.of(k("c"), k("d")), d.getDocumentKeysForTarget(9).entries);
        assertTrue(d.getDocumentKeysForTarget(5).entries.isEmpty());
    }

    @Test
    public void valueMessages() throws Exception {
        // One builder is reused. Each build is a snapshot: adding "j" to the map builder after
        // building m leaves m with only "k", and the built list l keeps one item after the list
        // builder gets a second.
        ValueBuilder b = FieldItem.newBuilder();
        FieldItem empty = (FieldItem) b.build();
        FieldItem s = (FieldItem) b.set(ValueTypeCase.STRING_VALUE, "a").build();
        assertEquals(ValueTypeCase.VALUETYPE_NOT_SET, empty.getValueTypeCase());
        assertFalse(empty.hasMapValue() || s.hasMapValue());
        MapBuilder mb = MapMessage.newBuilder();
        mb.putField("k", s);
        b.setMapValueFrom(mb);
        FieldItem m = (FieldItem) b.build();
        mb.putField("j", s);
        FieldListBuilder lb = FieldListMessage.newBuilder();
        lb.addField(s);
        FieldListMessage l = (FieldListMessage) lb.build();
        lb.addField(m);
        assertTrue(m.hasMapValue());
        assertEquals("a", s.getValue());
        assertEquals(Map.of("k", "a"), v(m));
        assertEquals(1, l.getFieldsList().size());
        assertEquals(2, lb.getFieldsList().size());
        assertTrue(MapMessage.getDefaultInstance().getFieldsMap().isEmpty());
        FieldMessage.newBuilder();
        assertTrue(new FieldMapMessage().createBuilder() instanceof com.google.protobuf.FieldMapMessageBuilder);
        // For both message types, repeated calls return the same default instance and parser, a
        // new mutable instance has the message's own class, the memoized flag reads 1, and setting
        // it returns null.
        for (GeneratedMessageLite g : new GeneratedMessageLite[]{new FieldMessage(), new FieldMapMessage()}) {
            assertSame(g.dynamicMethod(GET_DEFAULT_INSTANCE), g.dynamicMethod(GET_DEFAULT_INSTANCE));
            assertSame(g.dynamicMethod(GET_PARSER), g.dynamicMethod(GET_PARSER));
            assertSame(g.getClass(), g.dynamicMethod(NEW_MUTABLE_INSTANCE).getClass());
            assertTrue(g.dynamicMethod(BUILD_MESSAGE_INFO) instanceof RawMessageInfo);
            assertEquals((byte) 1, g.dynamicMethod(GET_MEMOIZED_IS_INITIALIZED));
            assertNull(g.dynamicMethod(SET_MEMOIZED_IS_INITIALIZED));
        }
        int total = 0;
        // In every public int[] of these classes, the positive entries, once sorted, must run 1,
        // 2, ..., n with no gap or repeat; for example [0, 2, 1] passes as [1, 2]. The positive
        // entries must total 89 across all fields.
        for (Class c : new Class[]{EnumSwitchMaps.class, InvokeSwitchMapA.class, InvokeSwitchMapB.class, InvokeSwitchMapC.class, InvokeSwitchMapD.class})
            for (Field f : c.getFields()) {
                int[] t = Arrays.stream((int[]) f.get(null)).filter(x -> x > 0).sorted().toArray();
                for (int i = 0; i < t.length; i++) assertEquals(f.getName(), i + 1, t[i]);
                total += t.length;
            }
        assertEquals(89, total);
    }
}
