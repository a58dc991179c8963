// Stand-in for the document database SDK: where the user data being parsed comes from.
package query;

public enum ParseMode {
    Set,
    MergeSet,
    Update,
    Argument,
    ArrayArgument
}
