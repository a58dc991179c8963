/*
 * Builds lookup tables that turn enum constants into small case numbers, one int array per enum
 * type, all filled once when the class is first used. Each array is sized to its enum's constant
 * count and indexed by ordinal(). Listed constants get 1, 2, 3 and so on in the order written, and
 * unlisted ones stay 0. A branch can then be chosen by the number read from the table instead of
 * by the constant itself. Every assignment sits in its own try block, so a constant that cannot be
 * resolved leaves its slot at 0 and the remaining slots and tables are still filled.
 */
package app.tasks;

import core.CompositeOperator;
import core.FilterOperator;

import wire.CompositeFilterOperator;
import wire.ConditionTypeCase;
import app.schema.Direction;
import wire.FieldFilterOperator;
import wire.FilterTypeCase;
import wire.OperationCase;
import wire.ResponseTypeCase;
import app.schema.TargetChangeType;
import wire.TransformTypeCase;
import wire.UnaryFilterOperator;
import wire.ValueTypeCase;

/**
 * Holds only static tables and is abstract, so it is never instantiated. Reading any table runs
 * the static block below, which builds every table at once and calls values() on each enum
 * involved, so those enum classes are initialized too.
 */
public abstract class EnumSwitchMaps {
    /**
     * This is the only table allocated in its declaration; the rest are declared blank final and
     * get their single assignment in the static block. Sizing by values().length keeps every
     * ordinal() of this enum a valid index.
     */
    public static final int[] $SwitchMap$wire$ResponseTypeCase = new int[ResponseTypeCase.values().length];
    public static final int[] $SwitchMap$wire$TargetChangeType;
    public static final int[] $SwitchMap$wire$Direction;
    public static final int[] $SwitchMap$wire$FieldFilterOperator;
    /**
     * The core FilterOperator table is separate from the wire FieldFilterOperator table above, and
     * the numbers do not line up one to one: here GREATER_THAN is 5 and GREATER_THAN_OR_EQUAL is
     * 6, while the wire table gives 5 to GREATER_THAN_OR_EQUAL and 6 to GREATER_THAN.
     */
    public static final int[] $SwitchMap$core$FilterOperator;
    public static final int[] $SwitchMap$wire$UnaryFilterOperator;
    public static final int[] $SwitchMap$wire$FilterTypeCase;
    public static final int[] $SwitchMap$wire$CompositeFilterOperator;
    public static final int[] $SwitchMap$core$CompositeOperator;
    public static final int[] $SwitchMap$wire$ValueTypeCase;
    public static final int[] $SwitchMap$com$google$firebase$firestore$local$QueryPurpose;
    public static final int[] $SwitchMap$wire$TransformTypeCase;
    public static final int[] $SwitchMap$wire$ConditionTypeCase;
    public static final int[] $SwitchMap$wire$OperationCase;

    static {
        // Each store is wrapped on its own so that a NoSuchFieldError for one constant skips only
        // that slot. For example, DOCUMENT_DELETE stores 3 at its own ordinal, so a lookup of that
        // constant returns 3, while a constant with no line here reads the array default of 0.
        try {
            $SwitchMap$wire$ResponseTypeCase[ResponseTypeCase.TARGET_CHANGE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$wire$ResponseTypeCase[ResponseTypeCase.DOCUMENT_CHANGE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$wire$ResponseTypeCase[ResponseTypeCase.DOCUMENT_DELETE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$wire$ResponseTypeCase[ResponseTypeCase.DOCUMENT_REMOVE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$wire$ResponseTypeCase[ResponseTypeCase.FILTER.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$wire$ResponseTypeCase[ResponseTypeCase.RESPONSETYPE_NOT_SET.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        // Each later table is allocated just before its own stores. The stores index into that
        // array, so they must run after it is assigned.
        $SwitchMap$wire$TargetChangeType = new int[TargetChangeType.values().length];
        try {
            $SwitchMap$wire$TargetChangeType[TargetChangeType.NO_CHANGE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$wire$TargetChangeType[TargetChangeType.ADD.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$wire$TargetChangeType[TargetChangeType.REMOVE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$wire$TargetChangeType[TargetChangeType.CURRENT.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$wire$TargetChangeType[TargetChangeType.RESET.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            // UNRECOGNIZED gets its own number, 6, so it can be told apart from an unlisted
            // constant, which reads 0.
            $SwitchMap$wire$TargetChangeType[TargetChangeType.UNRECOGNIZED.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        // Two entries, ASCENDING maps to 1 and DESCENDING to 2. Any other constant of this enum
        // reads 0.
        $SwitchMap$wire$Direction = new int[Direction.values().length];
        try {
            $SwitchMap$wire$Direction[Direction.ASCENDING.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$wire$Direction[Direction.DESCENDING.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        // Ten operators map to 1 through 10 in the order written. For example, ARRAY_CONTAINS_ANY
        // reads 9 and NOT_IN reads 10.
        $SwitchMap$wire$FieldFilterOperator = new int[FieldFilterOperator.values().length];
        try {
            $SwitchMap$wire$FieldFilterOperator[FieldFilterOperator.LESS_THAN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$wire$FieldFilterOperator[FieldFilterOperator.LESS_THAN_OR_EQUAL.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$wire$FieldFilterOperator[FieldFilterOperator.EQUAL.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$wire$FieldFilterOperator[FieldFilterOperator.NOT_EQUAL.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$wire$FieldFilterOperator[FieldFilterOperator.GREATER_THAN_OR_EQUAL.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$wire$FieldFilterOperator[FieldFilterOperator.GREATER_THAN.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$wire$FieldFilterOperator[FieldFilterOperator.ARRAY_CONTAINS.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$wire$FieldFilterOperator[FieldFilterOperator.IN.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$wire$FieldFilterOperator[FieldFilterOperator.ARRAY_CONTAINS_ANY.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$wire$FieldFilterOperator[FieldFilterOperator.NOT_IN.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        // Same ten operator names as the wire table, numbered 1 to 10, except that the two
        // greater-than entries swap places as noted at the field.
        $SwitchMap$core$FilterOperator = new int[FilterOperator.values().length];
        try {
            $SwitchMap$core$FilterOperator[FilterOperator.LESS_THAN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$core$FilterOperator[FilterOperator.LESS_THAN_OR_EQUAL.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$core$FilterOperator[FilterOperator.EQUAL.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$core$FilterOperator[FilterOperator.NOT_EQUAL.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$core$FilterOperator[FilterOperator.GREATER_THAN.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$core$FilterOperator[FilterOperator.GREATER_THAN_OR_EQUAL.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$core$FilterOperator[FilterOperator.ARRAY_CONTAINS.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$core$FilterOperator[FilterOperator.IN.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$core$FilterOperator[FilterOperator.ARRAY_CONTAINS_ANY.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$core$FilterOperator[FilterOperator.NOT_IN.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        // Four unary operators map to 1 through 4. IS_NAN and IS_NULL come before their negated
        // forms.
        $SwitchMap$wire$UnaryFilterOperator = new int[UnaryFilterOperator.values().length];
        try {
            $SwitchMap$wire$UnaryFilterOperator[UnaryFilterOperator.IS_NAN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$wire$UnaryFilterOperator[UnaryFilterOperator.IS_NULL.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$wire$UnaryFilterOperator[UnaryFilterOperator.IS_NOT_NAN.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$wire$UnaryFilterOperator[UnaryFilterOperator.IS_NOT_NULL.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        // COMPOSITE_FILTER, FIELD_FILTER and UNARY_FILTER map to 1, 2 and 3. Any constant of this
        // enum not listed reads 0.
        $SwitchMap$wire$FilterTypeCase = new int[FilterTypeCase.values().length];
        try {
            $SwitchMap$wire$FilterTypeCase[FilterTypeCase.COMPOSITE_FILTER.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$wire$FilterTypeCase[FilterTypeCase.FIELD_FILTER.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$wire$FilterTypeCase[FilterTypeCase.UNARY_FILTER.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        // The wire and core composite tables use the same numbering, AND as 1 and OR as 2, so a
        // value read from either table means the same operator.
        $SwitchMap$wire$CompositeFilterOperator = new int[CompositeFilterOperator.values().length];
        try {
            $SwitchMap$wire$CompositeFilterOperator[CompositeFilterOperator.AND.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$wire$CompositeFilterOperator[CompositeFilterOperator.OR.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$core$CompositeOperator = new int[CompositeOperator.values().length];
        try {
            $SwitchMap$core$CompositeOperator[CompositeOperator.AND.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$core$CompositeOperator[CompositeOperator.OR.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        // Only FIELD_REFERENCE_VALUE (1) and FUNCTION_VALUE (2) are listed. Any other constant of
        // this enum reads 0.
        $SwitchMap$wire$ValueTypeCase = new int[ValueTypeCase.values().length];
        try {
            $SwitchMap$wire$ValueTypeCase[ValueTypeCase.FIELD_REFERENCE_VALUE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$wire$ValueTypeCase[ValueTypeCase.FUNCTION_VALUE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        // This enum is referred to by its fully qualified name, since it is not imported. LISTEN,
        // EXISTENCE_FILTER_MISMATCH, EXISTENCE_FILTER_MISMATCH_BLOOM and LIMBO_RESOLUTION map to 1
        // through 4.
        $SwitchMap$com$google$firebase$firestore$local$QueryPurpose = new int[com.google.firebase.firestore.local.QueryPurpose.values().length];
        try {
            $SwitchMap$com$google$firebase$firestore$local$QueryPurpose[com.google.firebase.firestore.local.QueryPurpose.LISTEN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$google$firebase$firestore$local$QueryPurpose[com.google.firebase.firestore.local.QueryPurpose.EXISTENCE_FILTER_MISMATCH.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$google$firebase$firestore$local$QueryPurpose[com.google.firebase.firestore.local.QueryPurpose.EXISTENCE_FILTER_MISMATCH_BLOOM.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$google$firebase$firestore$local$QueryPurpose[com.google.firebase.firestore.local.QueryPurpose.LIMBO_RESOLUTION.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        // Four transform kinds map to 1 through 4, with INCREMENT last at 4.
        $SwitchMap$wire$TransformTypeCase = new int[TransformTypeCase.values().length];
        try {
            $SwitchMap$wire$TransformTypeCase[TransformTypeCase.SET_TO_SERVER_VALUE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$wire$TransformTypeCase[TransformTypeCase.APPEND_MISSING_ELEMENTS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$wire$TransformTypeCase[TransformTypeCase.REMOVE_ALL_FROM_ARRAY.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$wire$TransformTypeCase[TransformTypeCase.INCREMENT.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        // CONDITIONTYPE_NOT_SET is listed with its own number, 3, unlike the filter table, which
        // has no not-set entry.
        $SwitchMap$wire$ConditionTypeCase = new int[ConditionTypeCase.values().length];
        try {
            $SwitchMap$wire$ConditionTypeCase[ConditionTypeCase.UPDATE_TIME.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$wire$ConditionTypeCase[ConditionTypeCase.EXISTS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$wire$ConditionTypeCase[ConditionTypeCase.CONDITIONTYPE_NOT_SET.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        // UPDATE, DELETE and VERIFY map to 1, 2 and 3. This is the last table filled in the static
        // block.
        $SwitchMap$wire$OperationCase = new int[OperationCase.values().length];
        try {
            $SwitchMap$wire$OperationCase[OperationCase.UPDATE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$wire$OperationCase[OperationCase.DELETE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$wire$OperationCase[OperationCase.VERIFY.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
    }
}
