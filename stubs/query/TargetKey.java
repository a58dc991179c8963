// Stand-in for the document database SDK: a query's identity (compared by reference).
package query;

public final class TargetKey {
}
