// Stand-in for Kotlin's Function2 under a second name: the same as TwoArgFunction.
package functions;

public interface Lambda2 extends TwoArgFunction {
}
