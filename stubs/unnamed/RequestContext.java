// Stand-in for outside code: the ads SDK's context of an ad request
package unnamed;

public final class RequestContext {
    public Details details = new Details();

    public static final class Details {
        public Service service = new Service();
    }

    public static final class Service {
        public Object config;
        public Object options;
    }
}
