// Stand-in for the document database SDK: a pipeline expression (not allowed as user data).
package pipeline;

public interface PipelineExpression {
}
