// Stand-in for a request factory type named only as a constructor parameter.
package requests;

public interface RequestFactory {
}
