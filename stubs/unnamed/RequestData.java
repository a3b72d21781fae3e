// Stand-in for outside code: the ads SDK's data of one mediated ad response
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class RequestData {
    public Object endpoint;
    public String url;
    public Object target;
    public List<Object> entries = new ArrayList<>();
    public List<?> list = new ArrayList<>();
}
