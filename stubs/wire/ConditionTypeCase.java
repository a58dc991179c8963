// Stand-in for the document database's wire protocol: which precondition a write carries.
package wire;

public enum ConditionTypeCase {
    UPDATE_TIME,
    EXISTS,
    CONDITIONTYPE_NOT_SET
}
