// Stand-in for the Alipay SDK's provided dependency object (obfuscated into the tree as
// di.Dependency), a payment service not rebuilt: a plain value handed out by a provider.
package di;

public final class Dependency {
}
