#!/usr/bin/env python3
"""Stand-in for the maker's promotion server: the market app list, the push check-in and the push feedback.

Usage: python3 stubs/promo_server.py PORT DATA_FILE [FEEDBACK_LOG]
Listens on 127.0.0.1 only (PORT 0 picks a free port) and answers from DATA_FILE, read on every request.
POST, form-encoded, any path: no action = the apps of DATA_FILE grouped into tabs by category;
action=promo_checkin = the promotion after the sent push_id; action=promo_push_feedback = appends a line to FEEDBACK_LOG.
GET /icons/NAME serves the icons folder beside DATA_FILE.
"""
import json
import os
import sys
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs

data_file = sys.argv[2]
feedback_log = sys.argv[3] if len(sys.argv) > 3 else None
icons_dir = os.path.join(os.path.dirname(os.path.abspath(data_file)), "icons")


class Handler(BaseHTTPRequestHandler):
    def absolute(self, path):
        if not path or "://" in path:
            return path
        return "http://127.0.0.1:%d/%s" % (self.server.server_port, path.lstrip("/"))

    def market(self, data, params):
        tabs = []
        for app in data["apps"]:
            tab = next((t for t in tabs if t["title"] == app["category"]), None)
            if tab is None:
                tab = {"title": app["category"], "apps": []}
                tabs.append(tab)
            tab["apps"].append(dict(app, iconUrl=self.absolute(app.get("iconUrl"))))
        return {"tabs": tabs}

    def promo_checkin(self, data, params):
        promotions = data["promotions"]
        ids = [p["push_id"] for p in promotions]
        sent = params.get("push_id")
        i = ids.index(sent) + 1 if sent in ids else 0
        if i >= len(promotions):
            return {"done": "0"}
        promotion = dict(promotions[i], done="1")
        promotion["content_icon"] = self.absolute(promotion.get("content_icon"))
        return promotion

    def promo_push_feedback(self, data, params):
        if feedback_log:
            with open(feedback_log, "a") as log:
                log.write("%s\t%s\t%s\n" % (params.get("push_id"), params.get("push_feedback"), params.get("from_app")))
        return {"done": "1"}

    def reply(self, code, body, kind):
        self.send_response(code)
        self.send_header("Content-Type", kind)
        self.send_header("Content-Length", str(len(body)))
        self.end_headers()
        self.wfile.write(body)

    def do_POST(self):
        length = int(self.headers.get("Content-Length") or 0)
        form = parse_qs(self.rfile.read(length).decode("utf-8"), keep_blank_values=True)
        params = {k: v[0] for k, v in form.items()}
        action = {None: self.market, "promo_checkin": self.promo_checkin,
                  "promo_push_feedback": self.promo_push_feedback}.get(params.get("action"))
        if action is None or self.path.startswith("/icons/"):
            return self.reply(404, b"not found", "text/plain")
        with open(data_file, encoding="utf-8") as f:
            data = json.load(f)
        body = json.dumps(action(data, params)).encode("utf-8")
        self.reply(200, body, "application/json; charset=utf-8")

    def do_GET(self):
        path = os.path.join(icons_dir, os.path.basename(self.path))
        if not self.path.startswith("/icons/") or not os.path.isfile(path):
            return self.reply(404, b"not found", "text/plain")
        with open(path, "rb") as f:
            self.reply(200, f.read(), "image/png")


server = ThreadingHTTPServer(("127.0.0.1", int(sys.argv[1])), Handler)
print("listening on http://127.0.0.1:%d" % server.server_port, flush=True)
server.serve_forever()
