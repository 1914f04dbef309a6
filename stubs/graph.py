# Stand-in for Facebook's Graph API: the event, FQL and search calls of facebook4j.
import json, re, sys
from http.server import BaseHTTPRequestHandler, HTTPServer
from urllib.parse import parse_qs

data = json.load(open(sys.path[0] + '/graph.json'))
events = data['events']

class Graph(BaseHTTPRequestHandler):
    def do_GET(self):
        path, _, query = self.path[1:].partition('?')
        q, code = parse_qs(query).get('q', [''])[0], 200
        if path == 'fql':
            eid, status = re.search(r"eid=(\d+) AND rsvp_status='(\w+)'", q).groups()
            body = {'data': [dict(data['users'][uid], uid=uid) for uid, rsvp in data['rsvps'].get(eid, {}).items() if rsvp == status]}
        elif path == 'search':
            body = {'data': [{'id': id} for id, e in events.items() if q.lower() in ' '.join(e.values()).lower()]}
        elif path in events:
            body = dict(events[path], id=path)
        else:
            code, body = 404, {'error': {'message': 'Unknown object', 'code': 100}}
        self.send_response(code)
        self.end_headers()
        self.wfile.write(json.dumps(body).encode())

HTTPServer(('localhost', int(sys.argv[1])), Graph).serve_forever()
