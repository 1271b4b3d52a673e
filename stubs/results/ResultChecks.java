// Stand-in for kotlin.ResultKt under a second name: the same as Results.
package results;

public class ResultChecks extends Results {
}
