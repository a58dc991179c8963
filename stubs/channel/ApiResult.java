// Stand-in for the Flutter pigeon runtime: the typed value a host call returns.
package channel;

public class ApiResult {
}
