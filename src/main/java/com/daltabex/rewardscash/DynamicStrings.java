/*
 * Builds the privacy policy page as one HTML string in a single static call. Sections are appended
 * in display order to a StringBuilder, each as an h3 heading followed by h4 subheadings and p
 * paragraphs, and every paragraph opens and closes its own tags. Only at the end is the whole text
 * joined and each literal %s marker swapped for the app name read from the given Context, so the
 * caller gets finished HTML and nothing is kept between calls.
 */
package com.daltabex.rewardscash;

import android.content.Context;

/**
 * Abstract only so it cannot be instantiated; its one member is static and needs no instance.
 */
public abstract class DynamicStrings {

    /**
     * Rebuilds the text on every call, so a changed app name resource shows up on the next call.
     * The Context must not be null, because the name is read from it at the end.
     */
    public static String terms(Context ctx) {
        // The builder starts at default capacity and grows as the long paragraphs are added; the
        // text is copied out only once, at the return.
        StringBuilder sb = new StringBuilder();
        sb.append("<p>");
        // Holds the first of eight %s markers; the others sit in later paragraphs and one
        // subheading.
        sb.append("%s is committed to maintain the privacy of your personal information when you visit our website, use our related services (“Services”) and/or download and use any promoted third party applications accessible for download from the Site (“Applications”). This Privacy Policy describes how we treat the information collected from you in connection with your use of our Site, Services and Applications. This Privacy Policy further describes how we use and disclose information collected in connection with providing such services to publishers of Applications. By using the Site or Services, you are consenting to the collection, use, and sharing of information collected from you as described below in this Privacy Policy.");
        sb.append("</p>");
        // h3 marks a top-level section and h4 its subsections; keep this two-level order when
        // adding parts.
        sb.append("<h3>Collection on Information</h3>");

        // Subsection order here is the order readers see; there are no anchors or contents list to
        // keep in step.
        sb.append("<h4>Registration and Device Syncing</h4>");

        sb.append("<p>");
        // Paragraph text goes in unescaped, so any <, > or & added to a paragraph would be read as
        // markup.
        sb.append("You can register either using you email or Facebook. Depending on how you choose to register, we may collect and store your email address and/or Facebook access token. We also link your email address or Facebook access token to a unique identifier that we associate with your mobile device. When you register with us and sign in to our services, you are not anonymous to us.");
        sb.append("</p>");

        sb.append("<h4>Device-Specific Information</h4>");

        sb.append("<p>");
        sb.append("When you interact with one of our Application, we may collect the following information, including, but not limited to: an unique identification number, platform type and version, hardware and processor type, screen resolution, session length, MAC address, country and IP address.");
        sb.append("</p>");

        sb.append("<h4>Information Obtained from Linked Social Networking Sites</h4>");

        sb.append("<p>");
        sb.append("When you register using Facebook, you allow us to access certain information from your profile. We can access following information, including, but not limited to: your user name, your Facebook User ID number, your profile picture URL, your list of friends, your gender, your birthday or age, your physical location and the location of your device, your occupation and education, your interests and group affiliations, your posts and email addresses and other contact information that is associated with your profile.");
        sb.append("</p>");

        sb.append("<p>");
        // A marker at the start of a sentence is replaced the same way; nothing adjusts
        // capitalization or spacing around the name.
        sb.append("%s may store and combine information that we access about you through linked social networks with the unique identifier that we associate with your mobile device, as well as other information that we collect about you or your use of our products and services.");
        sb.append("</p>");

        sb.append("<h4>App Usage Information</h4>");

        sb.append("<p>");
        sb.append("We may collect information about your use of an Application, including the date and number of times that you launched an particular Application, the pages that you viewed, and any third-party apps that you selected for installation. We also collect information about the session ID, user ID, total play time, and session length.");
        sb.append("</p>");

        sb.append("<h4>Third Party Tools</h4>");

        sb.append("<p>");
        // This paragraph holds two markers, and both are replaced, because replace acts on every
        // occurrence and not only the first.
        sb.append("%s website and promoted Applications may also contain third-party tracking tools from our service providers, an example of which includes Google Analytics. Such third parties may use cookies, APIs, and SDKs in our services to enable them to collect and analyze User information on our behalf. While a third party may have access to your personal information in connection with the performance of services for %s, it may not use such information for any purpose other than providing its services.");
        sb.append("</p>");

        sb.append("<h4>Anonymous Information</h4>");

        sb.append("<p>");
        sb.append("We may create anonymous information records from personal information by excluding information (such as your name) that make the data personally identifiable to you. %s reserves the right to use anonymous information for any purpose and disclose anonymous information to third parties in its sole discretion.");
        sb.append("</p>");

        sb.append("<p>");
        // Not every paragraph carries a marker; text without %s passes through the final replace
        // unchanged.
        sb.append("We may also disclose personally identifiable information to a successor acquirer or other related entity, in connection with a sale or transfer of some or all of our assets, or when we, in good faith, believe that the law requires us to do so.");
        sb.append("</p>");

        sb.append("<h3>How We Use Your Information</h3>");

        // A marker inside a heading is replaced too, since substitution runs over the joined text,
        // tags included.
        sb.append("<h4>To enhance %s website and Service</h4>");

        sb.append("<p>");
        sb.append("We may use the information that we collect about you, including anonymous information to analyze request and usage patterns so that we may enhance the content of %s website and the Service.");
        sb.append("</p>");

        sb.append("<h4>To Contact You</h4>");

        sb.append("<p>");
        sb.append("We may periodically send promotional materials or notifications related to Applications to the email address that you provide to us when registering. If you want to stop receiving promotional materials from us, you can email us");
        sb.append("</p>");

        sb.append("<h4>To Send you Money</h4>");

        sb.append("<p>");
        sb.append("When you qualify for a money transfer we use the Paypal account associated with you account to send you money.");
        sb.append("</p>");

        sb.append("<h3>Information Sharing and Disclosure</h3>");

        sb.append("<p>");
        // Replacement is literal text, not String.format, so a % elsewhere in the copy needs no
        // escaping, and an app name that itself contains %s is not replaced again.
        sb.append("%s does not rent, sell, or share personal information about you with other people or companies which are not affiliates, except when we have your permission, as described above, or under the following circumstances:");
        sb.append("</p>");

        sb.append("<h4>Affiliates</h4>");

        sb.append("<p>");
        sb.append("We may share some or all of your personal information with our current and future parent company, any subsidiaries, or other companies under a common control, in which case we will require our affiliates to honor this Privacy Policy.");
        sb.append("</p>");

        sb.append("<h4>Developers</h4>");

        sb.append("<p>");
        sb.append("We share app-specific information in aggregated form with Developers. Such aggregated information may include, for example, how many unique individuals are logged in to an Application.");
        sb.append("</p>");

        sb.append("<h3>Your Choices</h3>");

        sb.append("<h4>Opting Out of Marketing</h4>");

        sb.append("<p>");
        // The straight quotes are escaped only for Java and reach the HTML as plain quote
        // characters; the curly quotes elsewhere are ordinary characters in the string.
        sb.append("You can \"opt-out\" from promotion emails by following the unsubscribe instructions provided in the e-mail you receive.");
        sb.append("</p>");

        sb.append("<h4>Changes of Your Data</h4>");

        sb.append("<p>");
        sb.append("You may change any of your personal information in your account by editing your profile within your account.");
        sb.append("</p>");

        sb.append("<h3>Information Security</h3>");

        sb.append("<p>");
        sb.append("We use reasonable efforts to protect your personal information against unauthorized access and unauthorized alteration, disclosure or destruction. However, we cannot guarantee that your personal information will be absolutely protected. For example, your personal information may be affected by actions outside of our control, such as computer \"hacking\" and physical theft. You acknowledge that you provide your personal information at your own risk.");
        sb.append("</p>");

        sb.append("<h3>Cookies</h3>");

        sb.append("<p>");
        // The curly apostrophe is a non-ASCII character, so the returned text is Unicode and not
        // plain ASCII.
        sb.append("Cookies are small bits of information sent by a host that is stored on your hard disk by your computer’s browser. Cookies speed up your online usage by remembering your personal information such as your User ID (your e-mail address and/or password), and gather your online activities data for marketing or promotional purposes.");
        sb.append("</p>");

        sb.append("<p>");
        sb.append("You may disable cookies from the website on your browser. However, each browser has its unique cookies preference setting so please refer to your browser for more information.");
        sb.append("</p>");

        // Final section; its closing p tag is the last markup before the text is joined.
        sb.append("<h3>Children under the Age of 13</h3>");

        sb.append("<p>");
        sb.append("We do not intentionally collect any information from anyone under 13 years of age. Our Site, products and services are all directed to people who are at least 13 years old or older.");
        sb.append("</p>");
        // Joining happens once here. All appends must come before this point or they miss the name
        // substitution.
        // every %s placeholder gets the app name
        return sb.toString().replace("%s", ctx.getString(R.string.app_name));
    }
}
