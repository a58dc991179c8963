// Stand-in for a server response message whose result holds named value fields.
package proto;

import app.schema.FieldItem;
import java.util.Map;

public class QueryResult {
    private final Result result;

    public QueryResult(Result result) {
        this.result = result;
    }

    public Result result() {
        return result;
    }

    public static class Result {
        private final Map<String, FieldItem> fields;

        public Result(Map<String, FieldItem> fields) {
            this.fields = fields;
        }

        public Map<String, FieldItem> fields() {
            return fields;
        }
    }
}
