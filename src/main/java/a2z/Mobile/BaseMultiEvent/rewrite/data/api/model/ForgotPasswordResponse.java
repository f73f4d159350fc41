package a2z.Mobile.BaseMultiEvent.rewrite.data.api.model;

/**
 * The ForgotPassword answer: the usual envelope, whose Records is a String.
 */
public class ForgotPasswordResponse extends RootWrapper<String> {
}
