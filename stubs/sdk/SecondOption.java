// Stand-in for the second of an SDK's two option types; only held.
package sdk;

public final class SecondOption {
}
