// Stand-in for GMS's Api.AnyClient.
package apis;

public interface ServiceRequest {
}
